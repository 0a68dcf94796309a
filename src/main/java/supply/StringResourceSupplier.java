/*
 * Builds one Compose string resource for the remember-me and one-time-code texts, picked by a
 * number fixed when the supplier is made. Each instance always picks the same text, so a supplier
 * can be handed to anything that takes a no-argument function returning a StringResource. The
 * object reads no other state, and invoke may be called any number of times.
 */
package supply;

import com.garvatro.components.kmp.rememberme.generated.resources.String0_commonMainKt;

import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.StringResource;

/**
 * Zero-argument provider of the remember-me string resources: each caseIndex builds one key's
 * StringResource, as the lazy delegates of String0_commonMainKt number them.
 */
public final class StringResourceSupplier implements Function0<StringResource> {
    /**
     * Set once in the constructor and never changed, so every invoke on one instance takes the
     * same branch.
     */
    public final int caseIndex;

    public StringResourceSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final StringResource invoke() {
        // Cases 0 to 22 each call their own factory, and the numbers follow neither the key names
        // nor alphabetical order. Any other index, whether negative or above 22, falls to the
        // default branch. For example, caseIndex 3 yields the one-time-code resource and caseIndex
        // 99 yields the resend description. Renumbering a case changes the text that every
        // supplier built with that number returns.
        switch (this.caseIndex) {
            case 0:
                return String0_commonMainKt.createCkoRememberMeModalLine1BodyResource();
            case 1:
                return String0_commonMainKt.createCkoRememberMeModalLine1SubtitleResource();
            case 2:
                return String0_commonMainKt.createCkoRememberMeModalLine2BodyResource();
            case 3:
                return String0_commonMainKt.createCkoOtpCodeResource();
            case 4:
                return String0_commonMainKt.createCkoRememberMeModalLine2SubtitleResource();
            case 5:
                return String0_commonMainKt.createCkoRememberMeModalLine3BodyResource();
            case 6:
                return String0_commonMainKt.createCkoRememberMeModalLine3SubtitleResource();
            case 7:
                return String0_commonMainKt.createCkoOtpCodeDescriptionEmailResource();
            case 8:
                return String0_commonMainKt.createCkoRememberMeUseSavedDetailsResource();
            case 9:
                return String0_commonMainKt.createCkoOtpCodeDescriptionPhoneResource();
            case 10:
                return String0_commonMainKt.createCkoOtpCodeDescriptionWhatsappResource();
            case 11:
                return String0_commonMainKt.createCkoOtpCodeEmailResource();
            case 12:
                return String0_commonMainKt.createCkoOtpCodeErrorResource();
            case 13:
                return String0_commonMainKt.createCkoOtpCodeExpiredResource();
            case 14:
                return String0_commonMainKt.createCkoOtpCodeSendDiscreetResource();
            case 15:
                return String0_commonMainKt.createCkoOtpCodePhoneResource();
            case 16:
                return String0_commonMainKt.createCkoOtpCodeSendResource();
            case 17:
                return String0_commonMainKt.createCkoOtpCodeWhatsappResource();
            case 18:
                return String0_commonMainKt.createCkoOtpDifferentMethodResource();
            case 19:
                return String0_commonMainKt.createCkoOtpMaxResendsResource();
            case 20:
                return String0_commonMainKt.createCkoOtpMaxRetriesResource();
            case 21:
                return String0_commonMainKt.createCkoOtpResendCountdownResource();
            case 22:
                return String0_commonMainKt.createCkoOtpResendCtaResource();
            default:
                // Unlike the other branches, this one calls ckoOtpResendDescriptionResource rather
                // than a create method.
                return String0_commonMainKt.ckoOtpResendDescriptionResource();
        }
    }
}
