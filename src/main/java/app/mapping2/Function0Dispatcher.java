package app.mapping2;

/* Left out of the build (README): the imports of cases 0-22 below.
import com.garvatro.components.core.ui.FlowComponentViewKt;
import com.garvatro.components.core.ui.content.FlowComponentItemViewKt;
import com.garvatro.components.core.ui.content.PaymentComponentHeaderViewKt;
import com.garvatro.components.core.utils.extension.ExtensionsKt;
import com.garvatro.components.kmp.rememberme.data.model.CreateHintResponse;
import com.garvatro.components.kmp.rememberme.generated.resources.ActualResourceCollectorsKt;
import com.garvatro.components.kmp.rememberme.generated.resources.Drawable0_commonMainKt;
*/
import com.garvatro.components.kmp.rememberme.generated.resources.String0_commonMainKt;

/* Left out of the build (README): case 2 below.
import app.dispatch6.x_2;
*/

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

/**
 * Zero-argument provider where each caseIndex maps to one fixed static call. Indexes 29 and above,
 * and negative ones, fall to the default.
 */
public final class Function0Dispatcher implements Function0 {
    public final int caseIndex;

    /**
     * caseIndex is fixed at construction, so an instance always delegates to the same call.
     */
    public Function0Dispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            /* Left out of the build (README): cases 0-22 call the accessor methods R8 generated for the payment
               SDK's compiled lambdas (FlowComponentView, its content views, the KMP resource collectors and
               drawables); no source form of them exists and only kinds 23-29 are constructed
               (String0_commonMainKt's string resource delegates).
            case 0:
                return FlowComponentViewKt.i();
            case 1:
                return FlowComponentViewKt.g();
            case 2:
                // Index 2 never returns a value: it reports the call and then throws.
                x_2.d("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 3:
                return FlowComponentItemViewKt.c();
            case 4:
                return PaymentComponentHeaderViewKt.d();
            case 5:
                return ExtensionsKt.c();
            case 6:
                return CharDirectionality.a();
            case 7:
                return CreateHintResponse.a();
            case 8:
                return ActualResourceCollectorsKt.e();
            case 9:
                return ActualResourceCollectorsKt.c();
            case 10:
                return ActualResourceCollectorsKt.b();
            case 11:
                return ActualResourceCollectorsKt.d();
            case 12:
                return ActualResourceCollectorsKt.a();
            case 13:
                return Drawable0_commonMainKt.i();
            case 14:
                return Drawable0_commonMainKt.j();
            case 15:
                return Drawable0_commonMainKt.f();
            case 16:
                return Drawable0_commonMainKt.g();
            case 17:
                return Drawable0_commonMainKt.c();
            case 18:
                return Drawable0_commonMainKt.d();
            case 19:
                return Drawable0_commonMainKt.a();
            case 20:
                return Drawable0_commonMainKt.b();
            case 21:
                return Drawable0_commonMainKt.h();
            case 22:
                return Drawable0_commonMainKt.e();
            */
            case 23:
                return String0_commonMainKt.ckoOtpResendEmailResource();
            case 24:
                return String0_commonMainKt.createCkoOtpResendPhoneResource();
            case 25:
                return String0_commonMainKt.createCkoOtpCodeDescriptionResource();
            case 26:
                return String0_commonMainKt.createCkoRememberMeChangeResource();
            case 27:
                return String0_commonMainKt.createCkoRememberMeContinueWithoutSavedDetailsResource();
            case 28:
                return String0_commonMainKt.createCkoRememberMeModalCloseCtaResource();
            default:
                return String0_commonMainKt.createCkoRememberMeModalCtaResource();
        }
    }
}
