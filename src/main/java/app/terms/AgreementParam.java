package app.terms;

public class AgreementParam {

    /**
     * Built with an agreement type and country code for the version request in
     * TermsManager.requestUrlVersion.
     */
    public AgreementParam(int agrType, String country) {
    }
}
