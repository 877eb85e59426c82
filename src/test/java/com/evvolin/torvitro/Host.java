package com.evvolin.torvitro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

/**
 * Plays Android's part for the app under Robolectric: starts the stand-in server, launches the
 * manifest's LAUNCHER activity, follows every activity that the app starts, and runs steps
 * (type, click, back, screen, relaunch, web, finger, google, choose, wait, tap, pull, push, scan, reader, wake, place), letting the main looper and the network settle after each.
 */
public final class Host {
    public final StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    /** The last request handed to another app. */
    private Intent handedOut;
    /** The text of the page that each WebView shows. */
    private final Map<WebView, String> pages = new WeakHashMap<>();

    public Host() throws Exception {
        // A fresh process: an earlier test's app timers ended with it (as Timer.cancel does), so none posts into this test
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals("java.util.TimerThread")) {
                Field queue = thread.getClass().getDeclaredField("queue");
                Field scheduling = thread.getClass().getDeclaredField("newTasksMayBeScheduled");
                queue.setAccessible(true);
                scheduling.setAccessible(true);
                Object tasks = queue.get(thread);
                synchronized (tasks) {
                    scheduling.setBoolean(thread, false);
                    Method clear = tasks.getClass().getDeclaredMethod("clear");
                    clear.setAccessible(true);
                    clear.invoke(tasks);
                    tasks.notify();
                }
            }
        }
        // nor its RxJava intervals (the cycle service's countdown): the schedulers' threads start afresh
        io.reactivex.rxjava3.schedulers.Schedulers.shutdown();
        io.reactivex.rxjava3.schedulers.Schedulers.start();
        // nor anything that it left in statics (bus subscribers, countdowns)
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        com.evvolin.torvitro.RoomStatus.NotificationCountdown.statusTimerMap.clear();
        // and no cycles that an earlier test's app kept in its statics
        com.evvolin.torvitro.activity.BaseActivityV8.cycleList.clear();
        com.evvolin.torvitro.activity.BaseActivityV8.cycleStatusList.clear();
        com.evvolin.torvitro.activity.BaseActivityV8.statusMap.clear();
        // LiveDataBus hands each event to one observer: an earlier test's screens must not be among them
        Field events = com.evvolin.torvitro.bus.LiveDataBus.class.getDeclaredField("busMap$delegate");
        events.setAccessible(true);
        ((Map<?, ?>) ((kotlin.Lazy<?>) events.get(com.evvolin.torvitro.bus.LiveDataBus.INSTANCE)).getValue()).clear();
        // Nor the Bluetooth helper that an earlier test's screen bound to its reader service
        Field bluetoothHelper = com.evvolin.torvitro.ble.BlueToothHelper.class.getDeclaredField("instance");
        bluetoothHelper.setAccessible(true);
        bluetoothHelper.set(null, null);
        // On a device Retrofit hands its callbacks to the main thread: it picks that from the VM's name.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        System.setProperty("java.vm.name", vm);
        server = StandInServer.start();
        standin.ReaderStandIn.clear();
        // The device has no fix until a place step gives it one
        DevicePlace.reset();
        // The browser keeps the portal's cookies, as a WebView does.
        java.net.CookieHandler.setDefault(new java.net.CookieManager(null, java.net.CookiePolicy.ACCEPT_ALL));
        // An installed app carries its signing certificate.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature("00")};
        // The device is on a working network.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // The user allows what the app asks for.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Google Play services and the Play Store are installed, signed with Google's certificate (the one that the client library holds).
        Field certificates = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
        Method bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf");
        certificates.setAccessible(true);
        bytes.setAccessible(true);
        Signature google = new Signature((byte[]) bytes.invoke(((Object[]) certificates.get(null))[0]));
        for (String name : new String[]{"com.google.android.gms", "com.android.vending"}) {
            PackageInfo gms = new PackageInfo();
            gms.packageName = name;
            gms.versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            gms.applicationInfo = new ApplicationInfo();
            gms.applicationInfo.packageName = name;
            gms.applicationInfo.enabled = true;
            gms.signatures = new Signature[]{google};
            shadowOf(app.getPackageManager()).installPackage(gms);
        }
        // The device has a back camera (Robolectric's camera), which the QR scanner opens.
        android.hardware.Camera.CameraInfo camera = new android.hardware.Camera.CameraInfo();
        camera.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, camera);
        // A service that the app binds is created then and answers with its own binder (Robolectric's real bound services).
        System.setProperty("robolectric.bindRealServices", "true");
    }

    /** From a fresh start: the location screen, then a room code, which opens that location's sign-in. */
    public static Host atLocation(String code) throws Exception {
        return new Host().launch()
                .run("click Enter room code").run("type item_input_vendorid " + code).run("click btn_ok");
    }

    /** On the sign-in screen: an account's e-mail and password, then Sign in. */
    public Host signIn(String email, String password) {
        return run("type edt_signin_email " + email).run("type edt_signin_pass " + password).run("click tv_signin_commit");
    }

    public Host launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(intent, -1);
        settle();
        return this;
    }

    /** Starts the LAUNCHER again after the app's process ended: saved files stay. */
    public Host relaunch() {
        while (!stack.isEmpty()) {
            pop();
        }
        ((MyApplication) app).onCreate();
        return launch();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public Host run(String step) {
        String[] parts = step.trim().split("\\s+", 3);
        switch (parts[0]) {
            case "type":
                EditText edit = (EditText) within(find(parts[1]), v -> v instanceof EditText);
                edit.setText(parts.length > 2 ? parts[2] : "");
                break;
            case "click":
                click(step.trim().substring("click".length()).trim());
                break;
            case "back":
                back();
                break;
            case "screen":
                System.out.println(screen());
                break;
            case "relaunch":
                relaunch();
                break;
            case "finger":
                // An enrolled finger on the sensor while the biometric prompt shows
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
                break;
            case "google":
                pickGoogleAccount(parts[1]);
                break;
            case "pull":
            case "push":
                drag(find(parts[1]), parts[0].equals("pull") ? 300 : -300);
                break;
            case "web":
                browse((WebView) find(parts[1]), parts.length > 2 ? parts[2] : null);
                break;
            case "choose":
                choose((AdapterView<?>) find(parts[1]), parts[2]);
                break;
            case "wait":
                server.passTime(Duration.ofMinutes(Long.parseLong(parts[1])).toMillis());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(Long.parseLong(parts[1])));
                break;
            case "open":
                // An intent that names the screen, as Android starts one that has no entry in the app
                try {
                    current().startActivity(new Intent(current(), Class.forName(app.getPackageName() + parts[1])));
                } catch (ClassNotFoundException e) {
                    throw new IllegalArgumentException(step, e);
                }
                break;
            case "tap":
                tap(step.trim().substring("tap".length()).trim());
                break;
            case "scan":
                scan(step.trim().substring("scan".length()).trim());
                break;
            case "wake":
                // The screen comes on and the user unlocks the device
                wake();
                break;
            case "place":
                // The device is at that place (place <latitude> <longitude>), as Play services' fused location tells
                DevicePlace.moveTo(Double.parseDouble(parts[1]), Double.parseDouble(parts[2]));
                break;
            case "reader":
                // The reader of a location's machine comes in range: reader <location code> <machine number>; the device's Bluetooth is on
                shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
                if (standin.ReaderStandIn.inRange(server, parts[1], parts[2]) == null) {
                    throw new IllegalArgumentException("No machine for " + step);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown step: " + step);
        }
        settle();
        return this;
    }

    public Host click(String target) {
        View view = find(target);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            ViewParent parent = v.getParent();
            // A view that handles its own clicks takes the tap, a list row's among them
            if (v.hasOnClickListeners() || v instanceof android.widget.CompoundButton) {
                // A finger's tap does nothing on a view that is switched off or not clickable
                if (v.isEnabled() && v.isClickable()) {
                    v.performClick();
                }
                return this;
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return this;
            }
        }
        // Else a view inside it that handles clicks (an input row's box)
        View inner = within(view, View::hasOnClickListeners);
        if (inner != view) {
            inner.performClick();
            return this;
        }
        throw new AssertionError("Nothing to click at " + target + "\n" + screen());
    }

    /** Picks the item of a list or spinner that shows the text, as a finger on its drop-down would. */
    private void choose(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (item instanceof TextView && text.equalsIgnoreCase(((TextView) item).getText().toString().trim())) {
                list.setSelection(i);
                return;
            }
        }
        throw new AssertionError("No item " + text + " in " + idName(list));
    }

    /** The notifications in the shade, newest last: each one's title, then its text. */
    public List<String> notifications() {
        List<String> shown = new ArrayList<>();
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            shown.add(title(n) + " " + n.extras.getString(Notification.EXTRA_TEXT, ""));
        }
        return shown;
    }

    /** A notification's title, or for one drawn by its own views the texts they show. */
    private String title(Notification n) {
        String title = n.extras.getString(Notification.EXTRA_TITLE);
        if (title == null && n.contentView != null) {
            StringBuilder texts = new StringBuilder();
            collectTexts(n.contentView.apply(app, null), texts);
            return texts.toString().trim();
        }
        return String.valueOf(title);
    }

    private static void collectTexts(View view, StringBuilder into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            into.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Taps the newest notification whose title holds the text. */
    private void tap(String text) {
        List<Notification> all = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (title(all.get(i)).contains(text)) {
                try {
                    all.get(i).contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    throw new AssertionError(e);
                }
                return;
            }
        }
        throw new AssertionError("No notification " + text + " in " + notifications());
    }

    /**
     * The camera sees a QR code of the text: zxing reads it off the code's image and hands it to the
     * open capture screen's decoder, which finishes that screen with zxing's result intent.
     */
    private void scan(String text) {
        View scanner = within(current().getWindow().getDecorView(), v -> v instanceof com.journeyapps.barcodescanner.DecoratedBarcodeView);
        if (!(scanner instanceof com.journeyapps.barcodescanner.DecoratedBarcodeView)) {
            throw new AssertionError("No scanner on\n" + screen());
        }
        try {
            com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
            int[] pixels = new int[code.getWidth() * code.getHeight()];
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    pixels[y * code.getWidth() + x] = code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            com.google.zxing.Result read = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                    new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))));
            Field decoder = com.journeyapps.barcodescanner.BarcodeView.class.getDeclaredField("callback");
            decoder.setAccessible(true);
            Object callback = decoder.get(((com.journeyapps.barcodescanner.DecoratedBarcodeView) scanner).getBarcodeView());
            if (callback == null) {
                throw new AssertionError("The scanner is not decoding\n" + screen());
            }
            ((com.journeyapps.barcodescanner.BarcodeCallback) callback).barcodeResult(new com.journeyapps.barcodescanner.BarcodeResult(read, null));
        } catch (ReflectiveOperationException | com.google.zxing.WriterException | com.google.zxing.ReaderException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger drags the view down (pull, a refresh) or up (push, load more). */
    private void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
        if (view instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout && ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) view).isRefreshing()) {
            // Robolectric runs the spinner's animation but not the frame that ends it (View.onAnimationEnd), whose end starts the refresh
            settle();
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(org.robolectric.util.ReflectionHelpers.getField(view, "mCircleView"), "onAnimationEnd");
        }
    }

    public Host back() {
        List<View> roots = windows();
        View top = roots.get(roots.size() - 1);
        if (top != current().getWindow().getDecorView()) {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            current().onBackPressed();
        }
        return this;
    }

    /** The top activity's class, then each shown view's id and text, its dialogs and popups after it. */
    public String screen() {
        StringBuilder out = new StringBuilder("== ").append(current().getClass().getSimpleName()).append('\n');
        for (View root : windows()) {
            if (root != current().getWindow().getDecorView()) {
                out.append("  -- window\n");
            }
            print(root, out);
        }
        return out.toString();
    }

    /** Runs the looper and lets the app's network calls finish, following each activity the app starts. */
    public void settle() {
        int quiet = 0;
        for (int round = 0; round < 400 && quiet < 40; round++) {
            standin.ReaderStandIn.advertise();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            draw();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // and, on the splash screen, its version check (a background task) done
            java.util.concurrent.ThreadPoolExecutor tasks = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
            boolean checking = current() instanceof SplashActivity && tasks.getActiveCount() + tasks.getQueue().size() > 0;
            quiet = server.quietFor(100) && !checking ? quiet + 1 : 0;
        }
        follow();
    }

    /** A frame on the screen: what animates by drawing (a drawer sliding open) moves on. */
    private void draw() {
        if (current() != null) {
            for (View root : windows()) {
                if (root.getWidth() > 0) {
                    root.draw(new Canvas());
                }
            }
        }
    }

    // ---- activities ----

    private void follow() {
        // Robolectric hands the newest start first: several started at once (startActivities) open oldest first
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        while (current() != null && (next = shadowOf(current()).getNextStartedActivityForResult()) != null) {
            started.add(0, next);
        }
        for (ShadowActivity.IntentForResult each : started) {
            next = each;
            Intent intent = next.intent;
            if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("[host] handed to another app: " + intent);
                handedOut = intent;
                continue;
            }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    pop();
                }
            }
            if (!bringBack(intent)) {
                open(intent, next.requestCode);
            }
        }
        startServices();
        List<ShadowActivity.IntentForResult> late = new ArrayList<>();
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing() || activity.isDestroyed()) {
                remove(i);
                // What a screen started as it finished on the result it was handed (a scanned location code) opens too
                while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                    late.add(0, next);
                }
            }
        }
        for (ShadowActivity.IntentForResult each : late) {
            if (each.intent.getComponent() != null && each.intent.getComponent().getPackageName().equals(app.getPackageName())) {
                open(each.intent, each.requestCode);
            } else {
                System.out.println("[host] handed to another app: " + each.intent);
                handedOut = each.intent;
            }
        }
    }

    // ---- started services ----

    /** The app's started services, one running instance each, as Android keeps them. */
    private final Map<Class<?>, Service> started = new java.util.HashMap<>();
    private int startId;

    /** Android creates each service the app starts (once, or the one it bound) and hands it the start's intent. */
    private void startServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
                continue;
            }
            Service service = null;
            for (Map.Entry<Class<?>, Service> each : started.entrySet()) {
                if (each.getKey().getName().equals(intent.getComponent().getClassName())) {
                    service = each.getValue();
                }
            }
            // Robolectric lists each bind among the starts: a bind's intent starts nothing
            Object bound = bound(intent.getComponent());
            if (bound != null) {
                if (field(bound, "binders", Map.class).containsKey(new Intent.FilterComparison(intent))) {
                    continue;
                }
                service = field(bound, "service", Service.class);
            }
            if (service == null) {
                try {
                    service = Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent).create().get();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                started.put(service.getClass(), service);
            }
            service.onStartCommand(intent, 0, ++startId);
        }
    }

    /** Robolectric's record of the service that the app bound (its instance and binders), or null. */
    private static Object bound(ComponentName component) {
        Object instrumentation = Shadow.extract(org.robolectric.shadows.ShadowInstrumentation.getInstrumentation());
        Object services = field(instrumentation, "realBoundServices", Object.class);
        return field(services, "records", Map.class).get(component);
    }

    private static <T> T field(Object owner, String name, Class<T> type) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return type.cast(field.get(owner));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The device wakes: the screen comes on and the user unlocks it. */
    private void wake() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
    }

    private void open(Intent intent, int requestCode) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        System.out.println("[host] start " + type.getSimpleName());
        ActivityController<? extends Activity> below = stack.isEmpty() || !topResumed ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        stack.add(Robolectric.buildActivity(type, intent).setup());
        requestCodes.add(requestCode);
        intents.add(intent);
        topResumed = true;
        if (below != null) {
            below.stop();
        }
    }

    /**
     * A start that the screen's launch mode in the manifest hands to its open instance, as Android does:
     * singleTask (or singleInstance) ends the screens above it, singleTop applies when it is on top; it
     * then gets onNewIntent and comes back. False when a new instance is to open.
     */
    private boolean bringBack(Intent intent) {
        int mode;
        try {
            mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        int at = stack.size() - 1;
        while (at >= 0 && !stack.get(at).get().getClass().getName().equals(intent.getComponent().getClassName())) {
            at--;
        }
        if (at < 0 || stack.get(at).get().isFinishing() || mode == ActivityInfo.LAUNCH_MULTIPLE
                || (mode == ActivityInfo.LAUNCH_SINGLE_TOP && at < stack.size() - 1)) {
            return false;
        }
        boolean top = at == stack.size() - 1 && topResumed;
        while (stack.size() > at + 1) {
            pop();
        }
        ActivityController<? extends Activity> controller = stack.get(at);
        System.out.println("[host] new intent for " + controller.get().getClass().getSimpleName());
        intents.set(at, intent);
        if (top) {
            controller.pause().newIntent(intent).resume();
        } else {
            controller.newIntent(intent).restart().resume();
        }
        topResumed = true;
        return true;
    }

    /** False while the top screen is stopped: the one above it ended and it hasn't come back yet. */
    private boolean topResumed = true;

    private void remove(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        int requestCode = requestCodes.remove(index);
        Intent started = intents.remove(index);
        Activity finished = controller.get();
        boolean wasTop = index == stack.size();
        end(controller, wasTop && topResumed);
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (requestCode >= 0) {
                shadowOf(below.get()).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
            below.restart().resume();
            topResumed = true;
        }
    }

    private void pop() {
        ActivityController<? extends Activity> controller = stack.remove(stack.size() - 1);
        requestCodes.remove(requestCodes.size() - 1);
        intents.remove(intents.size() - 1);
        controller.get().finish();
        end(controller, topResumed);
        // The screen below stays stopped until it comes back
        topResumed = false;
    }

    /** Ends an activity: the top one is still resumed, the others were stopped when covered. */
    private static void end(ActivityController<? extends Activity> controller, boolean top) {
        if (controller.get().isDestroyed()) {
            return;
        }
        if (top) {
            controller.pause().stop();
        }
        controller.destroy();
    }

    // ---- other apps ----

    /**
     * Google Play services' account chooser, asked for a Google sign-in: the user picks the device's
     * Google account of this e-mail (its id made from the e-mail), which goes back as Play services answer.
     */
    private void pickGoogleAccount(String email) {
        try {
            String id = "g" + Integer.toUnsignedString(email.hashCode());
            GoogleSignInAccount account = GoogleSignInAccount.zaa(id, null, email, email, null, null, null, Long.MAX_VALUE / 1000, id, new HashSet<>());
            Constructor<SignInAccount> signIn = SignInAccount.class.getDeclaredConstructor(String.class, GoogleSignInAccount.class, String.class);
            signIn.setAccessible(true);
            Intent answer = new Intent().putExtra("signInAccount", signIn.newInstance(email, account, id));
            shadowOf(current()).receiveResult(handedOut, Activity.RESULT_OK, answer);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // ---- the browser ----

    /**
     * Plays the browser for a WebView, which loads nothing under Robolectric: fetches the page that it
     * was given (from the stand-in server, whatever its host) and, given fields (a=1&b=2), submits the
     * page's form with them. The page that results shows its text on the screen; the app's
     * WebViewClient hears of its load, and its script's calls to the app's JavaScript interfaces are made.
     */
    private void browse(WebView web, String fields) {
        try {
            // A page that the app posted to (BrowserWebView keeps it) is posted first
            BrowserWebView posted = Shadow.extract(web);
            URL url = new URL(posted.pendingUrl != null ? posted.pendingUrl : web.getUrl());
            String[] page = fetch(url, posted.pendingUrl != null ? new String(posted.pendingPost, StandardCharsets.UTF_8) : null);
            posted.pendingUrl = null;
            if (fields != null) {
                Matcher form = Pattern.compile("<form[^>]*action=\"([^\"]*)\"").matcher(page[1]);
                if (!form.find()) {
                    throw new AssertionError("No form on " + url + "\n" + page[1]);
                }
                page = fetch(new URL(url, form.group(1)), fields);
            }
            web.loadUrl(page[0]);
            pages.put(web, page[1].replaceAll("(?s)<script.*?</script>|<[^>]*>", " ").replaceAll("\\s+", " ").trim());
            // (one that the app gave no client of its own has a plain one)
            WebViewClient client = shadowOf(web).getWebViewClient() != null ? shadowOf(web).getWebViewClient() : new WebViewClient();
            client.onPageStarted(web, page[0], null);
            Matcher script = Pattern.compile("(?s)<script>(.*?)</script>").matcher(page[1]);
            while (script.find()) {
                // A call with or without its text; one to a bridge that the app didn't add does nothing
                Matcher call = Pattern.compile("(\\w+)\\.(\\w+)\\(('([^']*)')?\\)").matcher(script.group(1));
                while (call.find()) {
                    Object target = shadowOf(web).getJavascriptInterface(call.group(1));
                    if (target == null) {
                        continue;
                    }
                    if (call.group(3) == null) {
                        target.getClass().getMethod(call.group(2)).invoke(target);
                    } else {
                        target.getClass().getMethod(call.group(2), String.class).invoke(target, call.group(4));
                    }
                }
            }
            client.onPageFinished(web, page[0]);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** GETs a page, or POSTs a form to it, following redirects: the URL that answered and its text. */
    private static String[] fetch(URL url, String form) throws Exception {
        URL at = new URL("https", "portal.example", StandInServer.PORTAL_PORT, url.getFile());
        while (true) {
            HttpURLConnection connection = (HttpURLConnection) at.openConnection();
            // A connection for each request: the JDK's HTTPS server sometimes answers a kept-alive one's next request with 400
            connection.setRequestProperty("Connection", "close");
            connection.setInstanceFollowRedirects(false);
            if (form != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            String location = connection.getHeaderField("Location");
            if (connection.getResponseCode() / 100 == 3 && location != null) {
                // A redirect is a GET, as a browser follows it
                connection.getInputStream().readAllBytes();
                at = new URL(at, location);
                form = null;
                continue;
            }
            String text = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // A redirect's fragment (#back_to_...) stays on the address, as a browser keeps it
            String file = at.getFile() + (at.getRef() == null ? "" : "#" + at.getRef());
            return new String[]{new URL(url.getProtocol(), url.getHost(), url.getPort(), file).toString(), text};
        }
    }

    // ---- views ----

    /** The top activity's windows, its own first, then the dialogs and popups over it. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        Activity activity = current();
        roots.add(activity.getWindow().getDecorView());
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object o : new ArrayList<>((List<?>) views.get(instance))) {
                View root = (View) o;
                if (root != roots.get(0) && root.isShown() && owner(root.getContext()) == activity) {
                    roots.add(root);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return roots;
    }

    private static Activity owner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private View find(String target) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), target);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("No view " + target + " on\n" + screen());
    }

    private View find(View view, String target) {
        if (!view.isShown()) {
            return null;
        }
        if (target.equals(idName(view))
                || (view instanceof TextView && target.equalsIgnoreCase(((TextView) view).getText().toString().trim()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), target);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view itself when it passes, else the first view inside it that does (an input row's field). */
    private static View within(View view, java.util.function.Predicate<View> test) {
        if (!test.test(view) && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = within(((ViewGroup) view).getChildAt(i), test);
                if (test.test(inner)) {
                    return inner;
                }
            }
        }
        return view;
    }

    private void print(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString().trim().replace('\n', ' ')
                : view instanceof WebView ? pages.getOrDefault(view, "") : "";
        if (!text.isEmpty() || (id != null && (view instanceof TextView || view.hasOnClickListeners()))) {
            out.append("  ").append(id == null ? "-" : id).append(": ").append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), out);
            }
        }
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
