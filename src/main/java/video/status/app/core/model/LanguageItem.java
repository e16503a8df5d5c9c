package video.status.app.core.model;

import java.io.Serializable;

/**
 * One row of a language list. Serializable, since the list travels inside an Intent extra.
 */
public class LanguageItem implements Serializable {

    public String title;
}
