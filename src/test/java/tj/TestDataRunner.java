package tj;

import java.util.Properties;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs a test class on the tests' asset data (src/test/assets, built into test.apk) instead of the shipped one.
 */
public class TestDataRunner extends RobolectricTestRunner {
	public TestDataRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected Properties getBuildSystemApiProperties() {
		Properties properties = new Properties();
		properties.putAll(super.getBuildSystemApiProperties());
		properties.setProperty("android_resource_apk", properties.getProperty("android_resource_apk").replace("tj.apk", "test.apk"));
		return properties;
	}
}
