package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared services of the ads timing code: the clock it reads and the holder of the params
 * processor, which stays empty until one is set.
 */
final class ServiceLocator {

    interface Clock {
        long now();
    }

    private static final Clock CLOCK = new Clock() {
        @Override
        public long now() {
            return System.currentTimeMillis();
        }
    };

    private static final AtomicReference<ParamsProcessor> PARAMS_PROCESSOR_HOLDER =
            new AtomicReference<>();

    private ServiceLocator() {
    }

    static Clock getClock() {
        return CLOCK;
    }

    static AtomicReference<ParamsProcessor> getParamsProcessorHolder() {
        return PARAMS_PROCESSOR_HOLDER;
    }
}
