/*
 * Holds one package's name, digest and path; toJson writes only the name under "nm" and the
 * digest, while toString includes all three.
 */
package soldedor;

import org.json.JSONException;
import org.json.JSONObject;

public final class PkgInfo {
  public String pkgName;
  public String md5;
  public String pkgPath;

  public final JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      json.put("nm", this.pkgName);
      json.put("md5", this.md5);
      json.toString();
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json;
  }

  @Override
  public final String toString() {
    return "PkgInfo{pkgName='" +  this.pkgName + '\'' + ", md5='" + this.md5 + '\'' + ", pkgPath='" + this.pkgPath + '\'' + '}';
  }
}
