/*
 * One row of table a: hashed path key, fallback title, and a code matched against localized name
 * ids.
 */
package app.adv;

public final class AdvRow
{
  public int code;
  public String title;
  public String key;

}
