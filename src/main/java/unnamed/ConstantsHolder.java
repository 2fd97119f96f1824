package unnamed;

public abstract class ConstantsHolder {

    static {
        defaultFlags = 0;
        // Reading this field initializes BaseConstants first.
        int baseValue = BaseConstants.value;
    }

    public static final int defaultFlags;
    /**
     * Static initializers run in text order, so holder is created after BaseConstants has been
     * initialized.
     */
    private static final LazyHolder holder = new LazyHolder();

}
