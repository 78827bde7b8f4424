/*
 * Holds the app's custom permission name strings as constants for code to reference.
 */
package com.solrolia.ARA;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.solrolia.ARA.permission.C2D_MESSAGE";
        public static final String RECEIVE_ADM_MESSAGE="com.solrolia.ARA.permission.RECEIVE_ADM_MESSAGE";
    }
}
