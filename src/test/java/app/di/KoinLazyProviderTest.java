/*
 * Checks the two lookup modes of KoinLazyProvider against a Koin context with no definitions. Mode
 * 1 answers null for a missing type and mode 0 throws NoDefinitionFoundException. Koin is started
 * before each test and stopped after it, because GlobalContext allows only one running instance.
 */
package app.di;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.error.NoDefinitionFoundException;

public class KoinLazyProviderTest {

    @Before
    public void startKoin() {
        GlobalContext.INSTANCE.startKoin(KoinApplication.Companion.init());
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void getOrNullModeAnswersNullForAMissingDefinition() {
        // StringBuilder is just a type with no definition in the empty application.
        assertNull(new KoinLazyProvider(StringBuilder.class, null, null, 1).invoke());
    }

    @Test
    public void getModeFailsForAMissingDefinition() {
        assertThrows(NoDefinitionFoundException.class,
                () -> new KoinLazyProvider(StringBuilder.class, null, null, 0).invoke());
    }
}
