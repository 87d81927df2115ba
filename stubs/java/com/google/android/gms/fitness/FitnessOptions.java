/*
 * Stand-in for Google Fit (play-services-fitness), which no registry serves: only the members this
 * app calls. The data types and access the app asks for, as a sign-in extension: the served
 * GoogleSignIn checks and requests the OAuth scopes these imply.
 */
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FitnessOptions implements GoogleSignInOptionsExtension {

    public static final int ACCESS_WRITE = 1;

    private static final String SCOPE_BODY_WRITE = "https://www.googleapis.com/auth/fitness.body.write";
    private static final String SCOPE_NUTRITION_WRITE = "https://www.googleapis.com/auth/fitness.nutrition.write";

    private final List<Scope> impliedScopes;

    private FitnessOptions(Set<String> scopeUris) {
        List<Scope> scopes = new ArrayList<>();
        for (String uri : scopeUris) {
            scopes.add(new Scope(uri));
        }
        this.impliedScopes = scopes;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return GoogleSignInOptionsExtension.FITNESS;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        ArrayList<String> uris = new ArrayList<>();
        for (Scope scope : impliedScopes) {
            uris.add(scope.getScopeUri());
        }
        bundle.putStringArrayList("scopes", uris);
        return bundle;
    }

    @Override
    public List<Scope> getImpliedScopes() {
        return new ArrayList<>(impliedScopes);
    }

    private static String writeScopeOf(DataType dataType) {
        if (dataType == DataType.TYPE_WEIGHT || dataType == DataType.TYPE_BODY_FAT_PERCENTAGE) {
            return SCOPE_BODY_WRITE;
        }
        if (dataType == DataType.TYPE_HYDRATION) {
            return SCOPE_NUTRITION_WRITE;
        }
        // Any data type other than weight, body fat percentage and hydration throws here, unlike
        // Google Fit, which accepts its other data types too.
        throw new IllegalArgumentException("Unsupported data type: " + dataType);
    }

    public static final class Builder {
        private final Set<String> scopeUris = new LinkedHashSet<>();

        private Builder() {
        }

        public Builder addDataType(DataType dataType, int access) {
            // Only write access is accepted in this stub; Google Fit's builder also takes
            // FitnessOptions.ACCESS_READ, which here throws IllegalArgumentException.
            if (access != ACCESS_WRITE) {
                throw new IllegalArgumentException("Unsupported access type: " + access);
            }
            scopeUris.add(writeScopeOf(dataType));
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(scopeUris);
        }
    }
}
