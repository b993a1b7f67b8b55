/*
 * Dagger component that fills CheckLatestIntentService's fields, drawing on AppComponent's objects
 * plus CheckNewIntentServiceModule.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.CheckNewIntentServiceModule;
import com.sylevo.cp365.service.CheckLatestIntentService;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = CheckNewIntentServiceModule.class)
public interface CheckLatestIntentServiceComponent {
    void inject(CheckLatestIntentService service);
}
