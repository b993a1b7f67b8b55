/*
 * Declares an empty data type with no fields or methods.
 */
package com.sylevo.cp365.caibodata;

public class ServiceNurseData {
}
