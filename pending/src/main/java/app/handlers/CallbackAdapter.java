/*
 * One class stands in for many single-method callbacks. The constructor stores a variant number
 * and a delegate object, and each interface method casts the delegate to the type it needs and
 * forwards to it. The call and handle methods switch on variant to pick the delegate type. The
 * other methods ignore variant and rely on whichever caller created the instance having supplied
 * the matching delegate. The largest member posts a gzip-compressed JSON request over HTTP and
 * turns the reply into a status code, an optional redirect URL and a wait time.
 */
package app.handlers;

import app.media.ConnectionState;
import app.media.MediaPayload;

import app.cache.callbacks.PairingFunction;
import app.cache.functions.Action1;
import app.cache.functions.Func1;
import app.cache.functions.Func2;

import app.consumers.ValueConsumer;

import app.audiosession.ActionFunction;

import app.playlist.options2.OptionsClickAction;

import app.tasks.TaskResult;

import cct.CctTransportBackend;

import cctmodel.LogResponse;

import concurrent.FutureUtils;

import json.EncoderConfig;
import json.JsonDataEncoder;
import json.JsonEncoderContext;

import logging.Logging;

import mediautil.ListenerCallback;
import mediautil.MediaLog;

import text.CueGroup;

import video.VideoFrameReleaseHelper;

import android.os.RemoteException;
import android.util.Log;
import android.view.Display;

import androidx.media3.session.r_2;
import androidx.media3.session.s_2;
import androidx.media3.session.t_2;

import qualarel.com.zumbacommons.extensions.RxExtensionsKt;

import com.google.firebase.encoders.EncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.Pair;

/** Shared callback whose behaviour is chosen by {@link #variant}. */
public final class CallbackAdapter implements Func1, Func2, androidx.media3.session.k_2.c_2, t_2.g_2, ListenerCallback.Listener, ValueConsumer, Action1 {
    /**
     * Selects behaviour in call and handle; values used there are 0, 1, 6 and 7, and any other
     * value falls to each switch's default branch.
     */
    public final int variant;
    /**
     * The object every method casts and forwards to; its real type must match the method that will
     * be called, or a ClassCastException follows.
     */
    public final Object delegate;

    /**
     * Fixes the variant at 3, which reaches the default branch of every switch; the second
     * argument is not stored.
     */
    public CallbackAdapter(t_2 session, MediaPayload unused) {
        this.variant = 3;
        this.delegate = session;
    }

    public void updateRefreshRate(Display display) {
        VideoFrameReleaseHelper videoFrameReleaseHelper = (VideoFrameReleaseHelper) this.delegate;
        // Throws NullPointerException early if the delegate is null.
        videoFrameReleaseHelper.getClass();
        // At 60 Hz, 1e9/60 truncates to 16,666,666 ns per vsync, and the offset is 80% of that,
        // 13,333,332 ns, after integer division.
        if (display != null) {
            videoFrameReleaseHelper.vsyncDurationNs = (long) (1.0E9d / display.getRefreshRate());
            videoFrameReleaseHelper.vsyncOffsetNs = (videoFrameReleaseHelper.vsyncDurationNs * 80) / 100;
            return;
        }
        MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display, both values become Long.MIN_VALUE + 1 instead of keeping their
        // previous rate.
        videoFrameReleaseHelper.vsyncDurationNs = -9223372036854775807L;
        videoFrameReleaseHelper.vsyncOffsetNs = -9223372036854775807L;
    }

    @Override
    public void c(r_2.d_2 controllerInfo) {
        s_2 session = ((t_2) this.delegate).g;
        // Returns early when the session's p.Q0() is null; otherwise it passes the controller to s
        // and creates an immediate future holding a TaskResult of -6.
        if (session.p.Q0() == null) {
            return;
        }
        session.s(controllerInfo);
        FutureUtils.immediate(new TaskResult(-6));
    }

    /**
     * Maps the outcome to an HttpResponse. The result is 500 if the connection cannot be opened
     * and 400 if encoding or writing fails. For 301, 302 and 307 it carries the redirect target,
     * and for other non-200 codes only the code. For 200 it carries the nextRequestWaitMillis
     * parsed from the reply. An IOException after the body is sent propagates.
     */
    public CctTransportBackend.HttpResponse send(CctTransportBackend.HttpRequest request) throws IOException {
        CctTransportBackend backend = (CctTransportBackend) this.delegate;
        URL url = request.url;
        String tag = Logging.tag("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30 s, while the read timeout comes from the backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here, so the Location can be handed back to the caller in the
        // response.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        // This header must match the GZIPOutputStream wrapping below; Accept-Encoding lets the
        // server gzip its reply, which is handled when reading.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        // The API key header is sent only when the request carries one.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
            JsonDataEncoder dataEncoder = backend.dataEncoder;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
            EncoderConfig config = dataEncoder.config;
            // A fresh context is built for each request from the encoder's shared config and
            // writes straight into the gzip stream.
            JsonEncoderContext encoderContext = new JsonEncoderContext(writer, config.objectEncoders,
                    config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            encoderContext.add(request.requestBody);
            // The context is closed and its writer flushed before the try block closes the gzip
            // stream, so all JSON text reaches the compressor before its trailer is written.
            encoderContext.close();
            encoderContext.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            Logging.error(e, "CctTransportBackend", "Couldn't open connection, returning with 500");
            return new CctTransportBackend.HttpResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Logging.error(e, "CctTransportBackend", "Couldn't encode request, returning with 400");
            return new CctTransportBackend.HttpResponse(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = Logging.tag("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", Integer.valueOf(responseCode)));
        }
        Logging.debug(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        Logging.debug(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        // Redirect codes return the Location header as a URL; a missing or malformed header makes
        // the URL constructor throw MalformedURLException.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new CctTransportBackend.HttpResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        if (responseCode != 200) {
            return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
        }
        // The reply is unzipped only when the server labels it gzip; the result has no redirect
        // and the wait time from the parsed LogResponse.
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream)
                     : inputStream) {
            long nextRequestWaitMillis = LogResponse.fromJson(
                    new BufferedReader(new InputStreamReader(responseStream))).nextRequestWaitMillis;
            return new CctTransportBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
        }
    }

    @Override
    public void invoke(Object obj) {
        // Hands the stored CueGroup to the listener passed in; the delegate must be a CueGroup and
        // the argument a ConnectionState.Listener.
        CueGroup cueGroup = (CueGroup) this.delegate;
        ((ConnectionState.Listener) obj).onCues(cueGroup);
    }

    @Override
    public Object call(Object obj) {
        // Variant 0 treats the delegate as a BoundFunction returning Boolean; every other variant
        // passes the delegate and argument to identityRefreshSource.
        switch (this.variant) {
            case 0:
                return (Boolean) ((BoundFunction) this.delegate).invoke(obj);
            default:
                return RxExtensionsKt.identityRefreshSource((rx.d_2) this.delegate, obj);
        }
    }

    @Override
    public Object call(Object obj, Object obj2) {
        // Variant 1 expects a Map as the first argument and returns a Map; all other variants
        // return the Pair produced by the same PairingFunction.
        switch (this.variant) {
            case 1:
                return (Map) ((PairingFunction) this.delegate).invoke((Map) obj, obj2);
            default:
                return (Pair) ((PairingFunction) this.delegate).invoke(obj, obj2);
        }
    }

    @Override
    public void handle(Object obj) {
        Object target = this.delegate;
        // Variant 6 forwards to an ActionFunction; 7 and every other value forward to an
        // OptionsClickAction.
        switch (this.variant) {
            case 6:
                ((ActionFunction) target).invoke(obj);
                return;
            case 7:
                ((OptionsClickAction) target).invoke(obj);
                return;
            default:
                ((OptionsClickAction) target).invoke(obj);
                return;
        }
    }

    /**
     * Ignores variant and forwards to the delegate as a BoundFunction, discarding its result.
     */
    @Override
    public void accept(Object obj) {
        ((BoundFunction) this.delegate).invoke(obj);
    }

    @Override
    public void b(androidx.media3.session.f_2 callback, int i) throws RemoteException {
        // Calls g0 on the callback with the session's c and u fields and the given int; a
        // RemoteException from g0 propagates.
        androidx.media3.session.k_2 session = (androidx.media3.session.k_2) this.delegate;
        callback.g0(session.c, i, session.u);
    }

    /**
     * General constructor; the caller must pair each variant with a delegate of the type its
     * methods cast to.
     */
    public CallbackAdapter(Object obj, int i) {
        this.variant = i;
        this.delegate = obj;
    }
}
