/*
 * Both methods accept a key and value and have empty bodies.
 */
package app.util3;

public class StringPairUtils
{
  public static void submitPair(String key, String value)
  {
  }

  public static void discardPair(String key, String value)
  {
  }
}
