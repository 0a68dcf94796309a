package core;

import com.zenmefen.R;

/**
 * The brand a build is made for (brandconfig.ErrorReporter2.getBrandType()). It picks the first
 * onboarding page's art: firstImage above secondImage in the page's image container, except for
 * Burgerizzr, whose pages show single images of their own (OnboardingFragment).
 */
public enum BrandType {
    Zenmefen(R.drawable.onboarding_1_header, R.drawable.onboarding_1_content),
    Burgerizzr(R.drawable.onboarding_burgerizzr_1, R.drawable.onboarding_burgerizzr_2);

    public final int firstImage;
    public final int secondImage;

    BrandType(int firstImage, int secondImage) {
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
