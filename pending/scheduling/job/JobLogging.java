/*
 * Holds a static Logger and DefaultRegistry; on class load, when ConfigHolder.instance has a
 * source, a ConfigBuilder is made from its config and discarded.
 */
package scheduling.job;

import config.ConfigBuilder;
import config.ConfigHolder;
import config.ConfigValue;

import java.util.logging.Logger;

import registry.DefaultRegistry;

public abstract class JobLogging {
    public static final Logger logger = Logger.getLogger(JobLogging.class.getName());
    public static final DefaultRegistry registry = new DefaultRegistry();

    static {
        ConfigHolder configHolder = ConfigHolder.instance;
        if (configHolder.source != null) {
            ConfigValue configValue = configHolder.config;
            new ConfigBuilder(configValue, null);
        }
    }
}
