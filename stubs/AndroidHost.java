/*
 * Stand-in for what a device gives and Robolectric 4.18.1 on SDK 35 lacks, so that ActivityGroup's
 * LocalActivityManager can start child activities: ActivityThread's system context, and a package
 * manager answering getSdkSandboxPackageName. waitFor runs the paused main looper as a device would.
 */
import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.IPackageManager;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

public class AndroidHost {

	public static void setUp() {
		Context base = RuntimeEnvironment.getApplication().getBaseContext();
		ReflectionHelpers.setField(ActivityThread.currentActivityThread(), "mSystemContext", base);
		Object packageManager = base.getPackageManager();
		IPackageManager old = ReflectionHelpers.getField(packageManager, "mPM");
		ReflectionHelpers.setField(packageManager, "mPM", Proxy.newProxyInstance(IPackageManager.class.getClassLoader(),
				new Class<?>[] {IPackageManager.class}, (proxy, method, args) -> {
					try {
						return method.getName().equals("getSdkSandboxPackageName") ? null : method.invoke(old, args);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				}));
	}

	/** Runs the main looper until condition holds, for ten seconds at most. */
	public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}
}
