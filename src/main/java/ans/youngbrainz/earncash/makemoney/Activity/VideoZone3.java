/*
 * Declares an empty VideoZone3 class with no fields or methods.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

public class VideoZone3 {
}
