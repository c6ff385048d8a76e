// Stand-in for the EJS 4.2 runtime's ExternalAppsHandler: it resets the initial conditions of the model's external
// applications. These programs connect to none, so there is nothing to reset.
package org.colos.ejs.library.external;

import org.colos.ejs.library.AbstractModel;

public class ExternalAppsHandler {
  public ExternalAppsHandler(AbstractModel model) { }

  public void resetIC() { }
}
