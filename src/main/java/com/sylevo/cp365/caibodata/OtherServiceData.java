/*
 * Nests three lists inside data: title choices, doctor services each with child services, and
 * other services with description, price and experience. Besides the private fields with getters,
 * each entry type carries a public boolean that starts false and can be changed by any code
 * holding the entry: isCheck on titles and other services, isCheckPrice on doctor services and
 * isChildPriceCheck on their children.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Reply of AppClient.getOtherServiceData: titles, doctor services and other services of a role.
 */
public class OtherServiceData {
    private String code;
    private DataEntity data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataEntity {
        private List<TitleEntity> title;
        private List<DoctorEntity> doctor;
        /**
         * Each of the three lists can be null independently, so check each before iterating.
         */
        private List<OtherEntity> other;

        public List<TitleEntity> getTitle() {
            return title;
        }

        public List<DoctorEntity> getDoctor() {
            return doctor;
        }

        public List<OtherEntity> getOther() {
            return other;
        }

        public static class TitleEntity {
            private String title_code;
            private String title_name;
            /**
             * False until set; being public, it can be flipped without a setter.
             */
            public boolean isCheck;

            public String getTitle_code() {
                return title_code;
            }

            public String getTitle_name() {
                return title_name;
            }
        }

        public static class DoctorEntity {
            private String code;
            private String name;
            /**
             * Forms a two-level tree of a service and its sub-services; child may be null even
             * when the parent is present.
             */
            private List<ChildEntity> child;
            /**
             * isCheckPrice here and isChildPriceCheck on each child are separate booleans; nothing
             * keeps them in step, so code that ticks one must update the other itself.
             */
            public boolean isCheckPrice;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public List<ChildEntity> getChild() {
                return child;
            }

            public static class ChildEntity {
                private String code;
                private String name;
                public boolean isChildPriceCheck;

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }
            }
        }

        public static class OtherEntity {
            private String code;
            private String name;
            private String descrip;
            /**
             * price and experience are strings and need parsing before any arithmetic.
             */
            private String price;
            private String experience;
            public boolean isCheck;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getDescrip() {
                return descrip;
            }

            public String getPrice() {
                return price;
            }

            public String getExperience() {
                return experience;
            }
        }
    }
}
