// Stand-in for Tap goSell's Authorize (the stand-in makes no authorizations).
package company.tap.gosellapi.internal.api.models;

public final class Authorize {
}
