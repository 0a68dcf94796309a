/*
 * Pairs a name with an array of URIs, and both are kept exactly as passed in.
 */
package message.attachments;

import android.net.Uri;

public final class Attachment {
   public final String name;
   public final Uri[] uris;

   public Attachment(String name, Uri[] uris) {
      this.name = name;
      this.uris = uris;
   }
}
