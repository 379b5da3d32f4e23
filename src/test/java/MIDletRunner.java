import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs each test method on the copy of its class that MicroEmulator's MIDlet class loader defines,
 * so that the test drives the running MIDlet (booted headless once per test JVM) with its statics.
 */
public class MIDletRunner extends BlockJUnit4ClassRunner
{
	static ClassLoader midletLoader;

	public MIDletRunner(Class testClass) throws InitializationError
	{
		super(testClass);
	}

	/**
	 * Synchronized so the emulator boots only once per JVM, whichever test runs first.
	 */
	static synchronized ClassLoader boot()
	{
		if(midletLoader == null)
		{
			// A 240 by 320 headless device whose delegating loader also defines the test classes
			// from target/test-classes.
			Headless.main(new String[]{"--resizableDevice", "240", "320", "--appclassloader", "delegating",
					"--appclasspath", "target/classes" + File.pathSeparator + "target/test-classes", "XtrmCrktACE_Fielder"});
			// Taken from the running MIDlet, so loaded classes share its statics.
			midletLoader = MIDletBridge.getCurrentMIDlet().getClass().getClassLoader();
		}
		return midletLoader;
	}

	/** The instance JUnit makes is not used: the test runs on the MIDlet loader's copy. */
	protected Object createTest()
	{
		// JUnit's instance would come from the system loader, whose statics are not the MIDlet's.
		return new Object();
	}

	protected Statement methodInvoker(final FrameworkMethod method, Object test)
	{
		return new Statement()
		{
			public void evaluate() throws Throwable
			{
				// The same name through the MIDlet loader gives a separate class, bound to the
				// MIDlet's classes.
				Class cTest = boot().loadClass(getTestClass().getName());
				try
				{
					// Test methods must be public and take no arguments to be found this way.
					cTest.getMethod(method.getName()).invoke(cTest.newInstance());
				}
				catch(InvocationTargetException e)
				{
					// Rethrows the cause so JUnit reports the assertion itself, not the reflection
					// wrapper.
					throw e.getCause();
				}
			}
		};
	}
}
