package unnamed;

import com.brilaro.supadupa.entity.SettingsOption;

// Default filter of getSectionOptions: accepts every option
final class AcceptAllFilter extends LambdaBase implements SingleArgFunction {

    /**
     * One shared instance serves every call, since the filter holds no state.
     */
    public static final AcceptAllFilter instance = new AcceptAllFilter();

    @Override
    public Object call(Object arg) {
        return accept((SettingsOption) arg);
    }

    public final boolean accept(SettingsOption it) {
        return true;
    }

    AcceptAllFilter() {
        super(1);
    }

}
