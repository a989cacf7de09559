/*
 * Exposes the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package ans.youngbrainz.earncash.makemoney;

public final class Manifest 
{

    public static final class permission 
    {
        public static final String C2D_MESSAGE = "ans.youngbrainz.earncash.makemoney.permission.C2D_MESSAGE";
    }
}
