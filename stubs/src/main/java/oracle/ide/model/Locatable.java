package oracle.ide.model;

import java.net.URL;

/** Stand-in for the IDE's URL-located node. */
public interface Locatable {
  URL getURL();

  void setURL(URL url);
}
