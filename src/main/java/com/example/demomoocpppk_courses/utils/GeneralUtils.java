/*
 * Supplies the current date from one injected bean, which is used for stamping certificates.
 */
package com.example.demomoocpppk_courses.utils;

import java.time.LocalDate;

import org.springframework.stereotype.Component;

@Component
public class GeneralUtils {

    public LocalDate default_date() {
        return LocalDate.now();
    }
}
