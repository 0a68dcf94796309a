/*
 * Mutable holder for one country's application settings: identifiers, splash options, feature
 * flags and image locations, all in public fields with no validation. Its only behaviour is a
 * debug string built from those fields.
 */
package com.zenmefen.model;

import strings.StringUtils;

public class SupportedCountry {

    public boolean foodicsLogo;

    public String applicationId;

    public String soloAppType;

    public String tapLive;

    public String tapTest;

    public String imageUrl;

    public String applicationName;

    public boolean onboardingEnabled;

    public String splashImage;

    public boolean soloLogo;

    public String applicationKey;

    public boolean splashLogo;

    public boolean splashVideo;

    public boolean splashBackground;

    public String applicationConcept;

    public String splashColor;

    public boolean subscriptionEnabled;

    public String googleSignInClient;

    /**
     * The output order differs from the declaration order. String values are wrapped in single
     * quotes and booleans are not; a null String field is appended as the text null, which is
     * StringBuilder's rule.
     */
    @Override
    public String toString() {
        // The builder stops at the googleSignInClient label; concat appends that value and
        // the closing "'}".
        return StringUtils.concat(new StringBuilder("SupportedCountry{applicationId='").append(this.applicationId).append('\'').append(", applicationName='").append(this.applicationName).append('\'').append(", applicationKey='").append(this.applicationKey).append('\'').append(", applicationConcept='").append(this.applicationConcept).append('\'').append(", splashColor='").append(this.splashColor).append('\'').append(", splashLogo=").append(this.splashLogo).append(", splashBackground=").append(this.splashBackground).append(", splashVideo=").append(this.splashVideo).append(", onboardingEnabled=").append(this.onboardingEnabled).append(", soloAppType='").append(this.soloAppType).append('\'').append(", soloLogo=").append(this.soloLogo).append(", foodicsLogo=").append(this.foodicsLogo).append(", subscriptionEnabled=").append(this.subscriptionEnabled).append(", tapTest='").append(this.tapTest).append('\'').append(", tapLive='").append(this.tapLive).append('\'').append(", imageUrl='").append(this.imageUrl).append('\'').append(", splashImage='").append(this.splashImage).append('\'').append(", googleSignInClient='"), this.googleSignInClient, "'}");
    }
}
