package com.huawei.hms.support.api.entity.auth;

/**
 * Stand-in for Huawei Mobile Services (HMS core), which no registry serves. HMS is never present on this host.
 * One authorization scope, named by its URI.
 */
public class Scope {
    private final String scopeUri;

    public Scope() {
        this(null);
    }

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    public String getScopeUri() {
        return scopeUri;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Scope)) {
            return false;
        }
        String other = ((Scope) o).scopeUri;
        return scopeUri == null ? other == null : scopeUri.equals(other);
    }

    @Override
    public int hashCode() {
        return scopeUri == null ? 0 : scopeUri.hashCode();
    }

    @Override
    public String toString() {
        return scopeUri;
    }
}
