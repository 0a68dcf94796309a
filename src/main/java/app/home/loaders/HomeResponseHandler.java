package app.home.loaders;

import com.zenmefen.home.views.HomeViewModel;
import com.zenmefen.model.HomeResponse;
import com.zenmefen.utils.helper.SingleUseHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Left out of the build (README): copies Ktor's CodecsKt (encodeURLParameter's per-byte lambda: URL_ALPHABET, percentEncode) internals, which no served version exposes.
import network.protocol.ParamEncoder;
*/

/**
 * Two modes chosen by constructor: kind 0 handles a HomeResponse, kind 1 appends one encoded byte
 * to a StringBuilder.
 */
public final class HomeResponseHandler implements Function1 {
    public final boolean flag;

    public final Object target;

    public final int kind;

    /* Left out of the build (README): copies Ktor's CodecsKt (encodeURLParameter's per-byte lambda: URL_ALPHABET, percentEncode) internals, which no served version exposes.
    public HomeResponseHandler(StringBuilder stringBuilder, boolean allowedToContinue) {
        this.kind = 1;
        this.target=stringBuilder;
        this.flag=allowedToContinue;
    }
    */

    @Override
    public Object invoke(Object p1) {
        switch(this.kind){
            case 0:
                HomeResponse homeResponse = (HomeResponse) p1;

                // The loyalty page opens (HomeUpdateAction 17) only when the token answer succeeded and flag is true.
                if (homeResponse.getSuccess() && this.flag) {
                    HomeViewModel viewModelCopy = (HomeViewModel) this.target;
                    viewModelCopy.getLoyaltyUrl().setValue(new SingleUseHolder(Boolean.TRUE));
                }

                return Unit.INSTANCE;
            /* Left out of the build (README): copies Ktor's CodecsKt (encodeURLParameter's per-byte lambda: URL_ALPHABET, percentEncode) internals, which no served version exposes.
            default:
                byte b;
                StringBuilder builder = (StringBuilder) this.target;
                boolean spaceAsPlus = this.flag;

                b = ((Byte) p1).byteValue();
                // Plain bytes go in as characters; otherwise a space becomes + only when flag is
                // set, so with flag false byte 32 goes through encodeByte.
                if (ParamEncoder.PLAIN_BYTES.contains(Byte.valueOf(b)) || ParamEncoder.PLAIN_SYMBOLS.contains(Byte.valueOf(b))) {
                    builder.append((char) b);
                } else if (spaceAsPlus && b == 32) {
                    builder.append('+');
                } else {
                    builder.append(ParamEncoder.encodeByte(b));
                }
                return Unit.INSTANCE;
            */
        }
        return Unit.INSTANCE;




    }

    public HomeResponseHandler(boolean flag, HomeViewModel viewModel) {
        this.kind = 0;
        this.flag = flag;
        this.target = viewModel;
    }
}
