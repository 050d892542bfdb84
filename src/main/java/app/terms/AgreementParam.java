package app.terms;

public class AgreementParam {

    /** The agreement type (119 user agreement, 10010 privacy statement) and the country it is asked for. */
    public int agrType;
    public String country;

    /**
     * Built with an agreement type and country code for the version request in
     * TermsManager.requestUrlVersion.
     */
    public AgreementParam(int agrType, String country) {
        this.agrType = agrType;
        this.country = country;
    }
}
