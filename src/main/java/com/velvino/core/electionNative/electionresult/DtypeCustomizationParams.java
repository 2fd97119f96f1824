package com.velvino.core.electionNative.electionresult;

/**
 * How a D-type result card is drawn, from its section's config: "1" flags to drop the previous
 * year's change, show the target, the party flag and the party colour in the name; the bullet
 * style; and the card's titles, comma separated.
 */
public class DtypeCustomizationParams {

    private String needToDropPrevYrChnage;
    private String needToShowTargetValue;
    private String needToShowPartyFlag;
    private String needToShowPartyColorInName;
    private String partyColorBulletStyle;
    private String dtypeTitles;

    public String getNeedToDropPrevYrChnage() {
        return needToDropPrevYrChnage;
    }

    public String getNeedToShowTargetValue() {
        return needToShowTargetValue;
    }

    public String getNeedToShowPartyFlag() {
        return needToShowPartyFlag;
    }

    public String getNeedToShowPartyColorInName() {
        return needToShowPartyColorInName;
    }

    public String getPartyColorBulletStyle() {
        return partyColorBulletStyle;
    }

    public String getDtypeTitles() {
        return dtypeTitles;
    }
}
