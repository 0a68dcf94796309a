/*
 * Gathers unrelated callback implementations with no shared state. It creates, configures and
 * starts a MediaCodec and wraps it. It stores loyalty data parsed from a successful response. It
 * sends a binder call to the SMS retriever service that completes a task through a callback. It
 * also runs one step of Data Matrix ASCII encoding, which reads and advances a shared
 * EncoderState. The codec path is the only one that cleans up after failure: it releases a
 * half-built codec before rethrowing.
 */
package app.media3;

import io.streams.Preconditions2;
import app.runtime.dispatch.TrackTypeIds;
import app.media2.MediaCodecWrapper;
import app.fido.StatusCallbackBinder;

import android.media.MediaCodec;
import android.os.Parcel;
import android.os.RemoteException;

import callbacks.ActivityCallback;

import com.zenmefen.utils.helper.SessionStore2;
import com.ixravel.solosdk.api.models.objects.LoyaltyV2;

import datamatrix.EncoderState;
import datamatrix.EncodingRules;
import datamatrix.SymbolEncoder;

import gmsapi.CrashCallback;
import gmsclient.ServiceClient;

import java.io.IOException;

import json.GsonProvider;
import logging.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

import smsretriever.ParcelSupport;
import smsretriever.SmsRetrieverServiceClient;
import smsretriever.SmsRetrieverServiceProxy;

import tasks.ProfileInstallCallback;

import app.solo.ResultCallback;

public final class CodecBuilder implements CheckoutCallback, ActivityCallback, ResultCallback, CrashCallback, SymbolEncoder {


    @Override
    public CodecApi configureCodec(CartDialogTask cartDialogTask) throws IOException {
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createCodec(cartDialogTask);
            Preconditions2.beginSection("configureCodec");
            // Flags 0 configure the codec as a decoder, because the encode flag is not set.
            mediaCodec.configure(cartDialogTask.mediaFormat, cartDialogTask.surface, cartDialogTask.crypto, 0);
            Preconditions2.endSection();
            Preconditions2.beginSection("startCodec");
            mediaCodec.start();
            Preconditions2.endSection();
            MediaCodecWrapper codecWrapper = new MediaCodecWrapper();
            codecWrapper.codec = mediaCodec;
            // Input and output buffer arrays are cached only below SDK 21. On newer platforms the
            // wrapper leaves them unset.
            if (TrackTypeIds.SDK_INT < 21) {
                codecWrapper.inputBuffers = mediaCodec.getInputBuffers();
                codecWrapper.outputBuffers = mediaCodec.getOutputBuffers();
            }
            return codecWrapper;
        } catch (IOException | RuntimeException e) {
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw e;
        }
    }

    /**
     * Creates the codec from the exact component name in codecInfo, not from a MIME type.
     * MediaCodec throws IOException if that codec cannot be created.
     */
    public static MediaCodec createCodec(CartDialogTask cartDialogTask) throws IOException {
        String codecName = cartDialogTask.codecInfo.name;
        Preconditions2.beginSection("createCodec:" + codecName);
        MediaCodec codec = MediaCodec.createByCodecName(codecName);
        Preconditions2.endSection();
        return codec;
    }

    @Override
    public void flush() {
    }

    @Override
    public void onBufferReady(int index, Object bufferSource) {
    }

    @Override
    public void onError(Object response) {
        Logger2.log(response);
    }

    @Override
    public void onSuccess(Object response) {
        try {
            JSONObject data = new JSONObject(response.toString()).getJSONObject("data");
            LoyaltyV2 loyalty = GsonProvider.gson().fromJson(data.toString(), LoyaltyV2.class);
            SessionStore2.getInstance().setLoyalty(loyalty);
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger2.log(e);
            return;
        }
    }

    @Override
    public void accept(Object handleException, Object serviceFactory) throws RemoteException {
        // Both arguments are cast without checks, so a wrong client or callback type throws
        // ClassCastException before any parcel is obtained.
        ServiceClient client = (SmsRetrieverServiceClient) handleException;
        ProfileInstallCallback taskCompletionSource = (ProfileInstallCallback) serviceFactory;
        SmsRetrieverServiceProxy service = (SmsRetrieverServiceProxy) client.getService();
        // The callback binder wraps the task source, so the service's reply completes that task
        // rather than this method.
        StatusCallbackBinder fidoStatusCallbacks = new StatusCallbackBinder(1, taskCompletionSource);
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        // A null string is written before the callback binder as the call's first argument.
        data.writeString(null);
        int marker = ParcelSupport.initMarker;
        data.writeStrongBinder(fidoStatusCallbacks);
        Parcel reply = Parcel.obtain();
        try {
            // Transaction code 2 with flags 0 is a blocking two-way call. readException rethrows
            // any exception the service reported. The finally block recycles both parcels either
            // way.
            service.remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public void encodeGsmChar(EncoderState state) {
        String msgBuf = state.message;
        int ispos = state.pos;
        int len = msgBuf.length();
        int idx = ispos;
        while (idx < len) {
            char ch = msgBuf.charAt(idx);
            if (EncodingRules.isDigit(ch)) {
                idx++;
            } else {
                break;
            }
        }
        // This counts the digits that run from pos. A single digit does not qualify here and falls
        // through to the look-ahead.
        int numDigits = idx - ispos;
        if (numDigits >= 2) {
            char c1 = msgBuf.charAt(state.pos);
            char c2 = msgBuf.charAt(state.pos + 1);
            if (EncodingRules.isDigit(c1) && EncodingRules.isDigit(c2)) {
                // Example: "07" gives n = 7 and codeword 137, and "99" gives 229. pos advances by
                // 2.
                int n = (c1 - '0') * 10 + (c2 - '0');
                state.writeCodeword((char) (n + 130));
                state.pos += 2;
                return;
            }
            throw new IllegalArgumentException("not digits: " + c1 + c2);
        }

        int c = state.currentChar();

        // The look-ahead starts from mode 0, the current ASCII mode. A result of 0 means stay in
        // this mode.
        int newMode = EncodingRules.lookAheadTest(msgBuf, state.pos, 0);
        if (newMode != 0) {
            switch (newMode) {
                // Each mode number writes its own latch codeword (230, 239, 238, 240 or 231 for
                // modes 1 to 5).
                case 1:
                    state.writeCodeword('\u00e6');
                    state.encodingMode = 1;
                    break;
                case 2:
                    state.writeCodeword('\u00ef');
                    state.encodingMode = 2;
                    break;
                case 3:
                    state.writeCodeword('\u00ee');
                    state.encodingMode = 3;
                    break;
                case 4:
                    state.writeCodeword('\u00f0');
                    state.encodingMode = 4;
                    break;
                case 5:
                    state.writeCodeword('\u00e7');
                    state.encodingMode = 5;
                    break;
                default:
                    throw new IllegalStateException("Illegal mode: " + newMode);
            }
            return;
        }

        // Extended characters take two codewords: 235 and then c - 127. For example, c = 200
        // writes 235 and 73.
        if (EncodingRules.isExtendedAscii((char) c)) {
            state.writeCodeword('\u00eb');
            state.writeCodeword((char) (c - 127));
            state.pos++;
            return;
        }
        // Example: 'A' (65) becomes codeword 66.
        state.writeCodeword((char) (c + 1));
        state.pos++;
    }



}
