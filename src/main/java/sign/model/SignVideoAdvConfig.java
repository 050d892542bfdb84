package sign.model;

/**
 * Holds a single text value, with a getter, a setter and a toString that quotes it.
 */
public class SignVideoAdvConfig {
  public String txt;

  public String getTxt() {
    return txt;
  }

  public String toString() {
    return "SignVideoAdvConfig{txt='" + txt + "'}";
  }

  public void setTxt(String txt) {
    this.txt = txt;
  }
}
