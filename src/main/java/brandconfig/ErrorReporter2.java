package brandconfig;

import core.BrandType;

/**
 * The build's brand settings. This build is the com.zenmefen application (the manifest's package),
 * so its brand is Zenmefen.
 */
public final class ErrorReporter2 {

    private ErrorReporter2() {
    }

    public static BrandType getBrandType() {
        return BrandType.Zenmefen;
    }
}
