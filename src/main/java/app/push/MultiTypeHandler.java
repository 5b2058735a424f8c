/*
 * One class serves many callback roles, choosing its behavior in each call from the integer type
 * fixed at construction. parse2 builds notifications, binary images or frames from JSON; type 0
 * reads its frames through a new type-2 handler, which takes the frame branch. apply maps
 * messages, events, lists, products and batches to new values or encoded bytes, test filters
 * booleans and pairs, and run and onSuccess log outcomes. doAction forwards URI callbacks to the
 * default EventBus whatever the type, and then returns a fixed value.
 */
package app.push;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonReader;

import common.Event;
import common.Message;
import util.ViewUtils;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.belrator.android.LcwApplication;
import com.belrator.android.ui.tutorial.TutorialFragment;
import com.pelteno.insider.InsiderCallback;
import com.pelteno.insider.InsiderCallbackType;

import app.base.InsiderCallbackSwitchMap;

import app.enums.Category2;

import completables.Empty;

import org.greenrobot.eventbus.EventBus;

import functions.Filter2;
import function.Mapper;

import identity.Pair;

import streams.ListSource;
import streams.EmptyResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.List;

import app.insider.BasketItemBinding;

import batching.Batch;

import org.json.JSONException;
import org.json.JSONObject;


import model.BinaryImage;
import model.Notification;

import app.reactive.Payload;

import actions.OpenUriAction;

import proto.ProtoMessage;

// Each callback method behaves according to the type the instance was created with.
public final class MultiTypeHandler implements JsonParser, Runnable, OnSuccessListener, Mapper, Filter2, Continuation, InsiderCallback, OnFailureListener, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Picks the branch in each method that switches on it; a value with no case of its own falls
     * to that method's default branch.
     */
    public final int type;

    public MultiTypeHandler(int type) {
        this.type = type;
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast runs before the switch, so a result that is not a String fails with
        // ClassCastException for every type.
        String str2 = (String) obj;
        switch (type) {
            default:
                // With only a default branch, every type logs the installation ID.
                ViewUtils.logInfo("Starting InAppMessaging runtime with Installation ID " + str2);
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // Failures are ignored.
    }

    @Override
    public void run() {
        // Types 6 and 7 get their own messages; any other type, including ones built for other
        // roles, logs the cache write.
        switch (type) {
            case 6:
                ViewUtils.logDebug("Impression store write success");
                return;
            case 7:
                ViewUtils.logDebug("Rate limiter client write success");
                return;
            default:
                ViewUtils.logDebug("Wrote to cache");
                return;
        }
    }

    @Override
    public Object parse2(JsonReader jsonReader) throws IOException {
        JsonReader jsonReader2 = jsonReader;
        switch (type) {
            // Type 0 reads one notification object key by key; unknown keys are skipped, so extra
            // fields do not stop the parse.
            case 0:
                Notification notification = new Notification();
                jsonReader2.beginObject();
                while (jsonReader2.hasNext()) {
                    String nextName = jsonReader2.nextName();
                    switch (nextName) {
                        case "frames":
                            // A type-2 handler has no case in this method, so each frame goes
                            // through JsonTransform.parseFrame.
                            notification.frames = JsonTransform.parseArray(jsonReader2, new MultiTypeHandler(2));
                            break;
                        case "name":
                            String name = jsonReader2.nextString();
                            if (name != null) {
                                notification.name = name;
                            } else {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "importance":
                            notification.importance = jsonReader2.nextInt();
                            break;
                        default:
                            jsonReader2.skipValue();
                            break;
                    }
                }
                jsonReader2.endObject();
                // endObject runs before build so the reader sits past this object when the caller
                // reads on.
                return notification.build();
            case 1:
                // Type 1 reads a binary image, skipping unknown keys just as type 0 does.
                BinaryImage builder = new BinaryImage();
                jsonReader2.beginObject();
                while (jsonReader2.hasNext()) {
                    String str = jsonReader2.nextName();
                    switch (str) {
                        case "name":
                            String name = jsonReader2.nextString();
                            if (name != null) {
                                builder.name = name;
                            } else {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "size":
                            builder.size = jsonReader2.nextLong();
                            break;
                        case "uuid":
                            // The uuid arrives as Base64 without line wraps; the decoded bytes are
                            // stored as text in BasketItemBinding.CHARSET.
                            byte[] bytes = Base64.decode(jsonReader2.nextString(), Base64.NO_WRAP);
                            builder.uuid = new String(bytes, BasketItemBinding.CHARSET);
                            break;
                        case "baseAddress":
                            builder.baseAddress = jsonReader2.nextLong();
                            break;
                        default:
                            jsonReader2.skipValue();
                            break;
                    }
                }
                jsonReader2.endObject();
                return builder.build();
            default:
                // Any type other than 0 and 1, such as the type 2 used for frames, parses a single
                // frame.
                return JsonTransform.parseFrame(jsonReader2);
        }
    }

    @Override
    public Object apply(Object obj) {
        Object result;
        switch (type) {
            case 8:
                // Type 8 unwraps a Message; an input of another class throws ClassCastException.
                result = ((Message) obj).unwrap();
                return result;
            case 9:
                List list = (List) obj;
                // Type 9 wraps a non-null list in a ListSource with second argument 1; a null list
                // throws instead.
                if (list != null) {
                    result = new ListSource(list, 1);
                    return result;
                }
                throw new NullPointerException("source is null");
            case 10:
                result = ((Event) obj).unwrap();
                return result;
            case 11:
                ProtoMessage protoMessage = (ProtoMessage) obj;
                int category = Category2.indexOf(protoMessage.getContent().getKind());
                // Type 11 keeps only messages whose content kind has index 0 through 3 in
                // Category2; any other index, for example 4, gives EmptyResult.INSTANCE in place
                // of a payload.
                if (category == 0 || category == 1 || category == 2 || category == 3) {
                    result = Payload.of(protoMessage);
                } else {
                    ViewUtils.logDebug("Filtering non-displayable message");
                    result = EmptyResult.INSTANCE;
                }
                return result;
            case 15:
                Throwable th = (Throwable) obj;
                // Type 15 turns any throwable into Empty.INSTANCE, so the error itself is not
                // passed on.
                result = Empty.INSTANCE;
                return result;

            case 4:
                // Type 4 writes the product as JSON text into a StringWriter and returns that text
                // as UTF-8 bytes.
                BasketItemBinding insiderProduct = (BasketItemBinding) obj;
                StringWriter stringWriter = new StringWriter();
                try {
                    JsonTransform.jsonEncoder.encode(stringWriter, insiderProduct);
                } catch (IOException e) {
                    // Whatever was written before the failure is returned.
                }
                byte[] serializedJson = stringWriter.toString().getBytes(Charset.forName("UTF-8"));
                return serializedJson;
            case 18:
                // Type 18 passes byte arrays through unchanged; the cast still fails for any other
                // input.
                result = (byte[]) obj;
                return result;

            default:
                // Every other type, for example 5 or 12, treats the input as a Batch and returns
                // its encoded bytes.
                Batch batch = (Batch) obj;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    JsonTransform.jsonEncoder.encode(batch, stream);
                } catch (IOException e) {
                    // Whatever was written before the failure is returned.
                }
                return stream.toByteArray();
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (type) {
            // Type 13 and the default branch both pass only false values; a null Boolean throws
            // NullPointerException when unboxed.
            case 13:
                return !(Boolean) obj;

            case 16:
                Pair pair = (Pair) obj;
                // Type 16 passes a pair only when both the first string and the second's text are
                // non-empty, with null counting as empty.
                return !TextUtils.isEmpty(pair.first) && !TextUtils.isEmpty(pair.second.text);

            default:
                return !(Boolean) obj;
        }
    }

    /**
     * The result does not depend on type, since the switch reads only the callback type.
     */
    @Override
    public void doAction(JSONObject jSONObject, InsiderCallbackType insiderCallbackType) throws JSONException {
        Uri parse;
         LcwApplication context = LcwApplication.instance;
         Object value;
         String uri;
         EventBus bus;
        // A null callback type maps to -1 and matches no case; otherwise the switch map turns the
        // enum ordinal into a case number.
        switch (insiderCallbackType == null ? -1 : InsiderCallbackSwitchMap.$SwitchMap$com$pelteno$insider$InsiderCallbackType[insiderCallbackType.ordinal()]) {
            case 1:
                // get throws JSONException when data or uri is missing, while a uri that is not a
                // string is ignored.
                value = jSONObject.getJSONObject("data").get("uri");
                uri = value instanceof String ? (String) value : null;
                if (uri != null) {
                    bus = EventBus.getDefault();
                    parse = Uri.parse(uri);
                    bus.post(new OpenUriAction(parse));
                }
                break;
            // Case 2 repeats case 1, posting an OpenUriAction for the parsed URI to the default
            // EventBus.
            case 2:
                value = jSONObject.getJSONObject("data").get("uri");
                uri = value instanceof String ? (String) value : null;
                if (uri != null) {
                    bus = EventBus.getDefault();
                    parse = Uri.parse(uri);
                    bus.post(new OpenUriAction(parse));
                }
                break;
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        int i10 = TutorialFragment.DEFAULT_VALUE;
    }
    @Override
    public Object then(Task task) {
        // Returns the boxed integer 403 whatever the task's outcome, without reading the task.
        return 403;
    }
}
