/*
 * Builds the application's single security filter chain, with HTTP Basic login and method-level
 * checks switched on by the annotation.
 */
package com.example.demomoocpppk_courses.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.Customizer;
import org.springframework.security.config.annotation.method.configuration.EnableMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.web.SecurityFilterChain;

// HTTP Basic; @PreAuthorize rules are enforced, other paths stay open
@Configuration
@EnableMethodSecurity
public class SecurityConfig {

    @Bean
    public SecurityFilterChain securityFilterChain(HttpSecurity http) throws Exception {
        // CSRF protection is off, so POSTs with JSON bodies succeed without a token, and the tests
        // send none.
        return http.csrf(csrf -> csrf.disable()).httpBasic(Customizer.withDefaults()).build();
    }
}
