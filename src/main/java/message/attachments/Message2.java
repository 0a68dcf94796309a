/*
 * Message content made of text plus attachments. The no-argument form gives empty text and an
 * empty array rather than nulls.
 */
package message.attachments;

public final class Message2 implements MessageContent {
   public final String text;
   public final Attachment[] attachments;

   public Message2() {
      this.text = "";
      this.attachments = new Attachment[0];
   }

   public Message2(String text, Attachment[] attachments) {
      this.text = text;
      this.attachments = attachments;
   }
}
