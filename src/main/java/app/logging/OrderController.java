package app.logging;

/** The class whose simple name LogTags.TAG takes (written from its caller; only its name is used). */
public class OrderController {
}
