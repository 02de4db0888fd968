/*
 * Integration tests drive the certificate endpoints through MockMvc against a real database. They
 * check issued numbers, the PPPK role rule, the daily limit of 100, and the per-day and per-year
 * counts. Helpers submit a request, post a bare year or store a row directly; the tests then check
 * JSON fields and repository counts. The expected numbers assume no 2026 certificates exist before
 * each test.
 */
package com.example.demomoocpppk_courses.controllers;

import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.RequestPostProcessor;
import org.springframework.transaction.annotation.Transactional;

import com.example.demomoocpppk_courses.models.Certificate;
import com.example.demomoocpppk_courses.repository.CertificateRepository;

// Own database; each test is rolled back
@SpringBootTest(properties = "spring.datasource.url=jdbc:mariadb://localhost/demomoocpppk_courses_test?createDatabaseIfNotExist=true")
@AutoConfigureMockMvc
@Transactional
class CertificateControllerTest {

    /**
     * Every expected number ends with this suffix, after an eight-digit counter.
     */
    private static final String NOMOR = "/PPPK/4012/246/LAN-LAN/2026";
    /**
     * Authenticated user budi holding role PPPK; the tests expect this name in the stored
     * certificate.
     */
    private final RequestPostProcessor pppk = user("budi").roles("PPPK");

    @Autowired
    private MockMvc mockMvc;
    @Autowired
    private CertificateRepository certificateRepository;

    /**
     * Submits a certificate request with body {"tahun":2026} as the given user, sending no CSRF
     * token.
     */
    private ResultActions ajukan(RequestPostProcessor user) throws Exception {
        return mockMvc.perform(post("/OcARg/U1F6hSa850").with(user)
                .contentType(MediaType.APPLICATION_JSON).content("{\"tahun\":2026}"));
    }

    private ResultActions post_2026(String path) throws Exception {
        return mockMvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content("2026"));
    }

    /**
     * Stores a row straight through the repository with only year and date set, bypassing the
     * endpoints to seed counts.
     */
    private void simpan(int tahun, LocalDate tanggal) {
        Certificate certificate = new Certificate();
        certificate.setTahun(tahun);
        certificate.setTanggal(tanggal);
        certificateRepository.save(certificate);
    }

    @Test
    void ajukan_certificate_stores_numbered_certificates() throws Exception {
        // The first request gets counter 1 and the caller's name, the second gets 2, and both rows
        // are stored.
        ajukan(pppk).andExpect(status().isOk())
                .andExpect(jsonPath("$.payload.nomor").value("00000001" + NOMOR))
                .andExpect(jsonPath("$.payload.username").value("budi"));
        ajukan(pppk).andExpect(jsonPath("$.payload.nomor").value("00000002" + NOMOR));
        assertEquals(2, certificateRepository.countByTahun(2026));
    }

    @Test
    void ajukan_certificate_needs_role_pppk() throws Exception {
        // Without credentials, HTTP Basic answers 401; a user lacking role PPPK gets 403, and
        // neither request stores anything.
        ajukan(anonymous()).andExpect(status().isUnauthorized());
        ajukan(user("budi")).andExpect(status().isForbidden());
        assertEquals(0, certificateRepository.countByTahun(2026));
    }

    @Test
    void ajukan_certificate_stops_at_100_today() throws Exception {
        // After seeding 100 certificates dated today, the next request is refused: status stays
        // 200, but the message is 100, the payload is null and the count stays at 100.
        for (int i = 0; i < 100; i++) {
            simpan(2026, LocalDate.now());
        }
        ajukan(pppk).andExpect(status().isOk())
                .andExpect(jsonPath("$.message").value("100")).andExpect(jsonPath("$.payload").value(nullValue()));
        assertEquals(100, certificateRepository.countByTahun(2026));
        // This endpoint reports the next number without storing it: 100 stored plus one gives
        // 00000101.
        post_2026("/OcARg/aNaRYLSTua").andExpect(jsonPath("$.payload").value("00000101" + NOMOR));
    }

    @Test
    void get_total_per_tahun_counts_that_year() throws Exception {
        simpan(2025, LocalDate.now());
        ajukan(pppk);
        // A 2025 row plus one 2026 request leaves exactly 1 for year 2026.
        post_2026("/OcARg/ERSidIRTUp").andExpect(jsonPath("$.payload").value(1));
    }

    @Test
    void get_total_per_hari_counts_today() throws Exception {
        simpan(2026, LocalDate.now().minusDays(1));
        ajukan(pppk);
        // The row dated yesterday is left out, so only today's request counts.
        mockMvc.perform(get("/OcARg/ATEMitomaC")).andExpect(jsonPath("$.payload").value(1));
    }

    @Test
    void get_nomor_stores_nothing() throws Exception {
        ajukan(pppk);
        post_2026("/OcARg/aNaRYLSTua").andExpect(jsonPath("$.payload").value("00000002" + NOMOR));
        assertEquals(1, certificateRepository.countByTahun(2026));
    }
}
