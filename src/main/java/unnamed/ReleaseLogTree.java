package unnamed;

public final class ReleaseLogTree extends fhc.a {
    @Override
    protected void a(int priority, String tag, String message, Throwable t) {

    }

}
