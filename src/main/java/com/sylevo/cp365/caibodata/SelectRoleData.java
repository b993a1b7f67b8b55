/*
 * Holds a code, a message and a list of roles, each a code, a name and a description.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Reply of DossierRequest.getSelectRoleData: the roles a provider can register as.
 */
public class SelectRoleData {
    private String code;
    private List<DataEntity> data;
    private String message;

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataEntity {
        /**
         * Roles are told apart by this string code, so compare it with equals.
         */
        private String code;
        private String name;
        private String descrip;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getDescrip() {
            return descrip;
        }
    }
}
