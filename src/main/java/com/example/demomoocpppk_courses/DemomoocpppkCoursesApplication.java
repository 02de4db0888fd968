/*
 * Starts the Spring Boot application, which scans this package and its subpackages for the beans
 * below.
 */
package com.example.demomoocpppk_courses;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class DemomoocpppkCoursesApplication {

    public static void main(String[] args) {
        SpringApplication.run(DemomoocpppkCoursesApplication.class, args);
    }
}
