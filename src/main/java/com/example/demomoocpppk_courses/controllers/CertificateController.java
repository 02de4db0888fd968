/*
 * Handles certificate submission, reports per-year and per-day certificate counts, and previews
 * the next certificate number, all by reading counts from JumlahCertificateService. A submission
 * first reads today's count, keyed by generalUtils.default_date(). It then builds a number with
 * generate_nomor and passes it to CertificateService.add_certificate together with the caller's
 * principal name. generate_nomor is shared by submission and the number preview, and it reads the
 * year's count each time it is called. Every endpoint wraps its work in a try block that turns any
 * exception into a 500 response whose body is the exception message as a plain string.
 */
package com.example.demomoocpppk_courses.controllers;

import com.example.demomoocpppk_courses.models.Certificate;
import com.example.demomoocpppk_courses.models.JumlahCertificate;
import com.example.demomoocpppk_courses.payloads.responses.Response;
import com.example.demomoocpppk_courses.services.certificate.CertificateService;
import com.example.demomoocpppk_courses.services.jumlahcertificate.JumlahCertificateService;
import com.example.demomoocpppk_courses.utils.GeneralUtils;

import java.security.Principal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/OcARg")
public class CertificateController {

    @Autowired
    private CertificateService certificateService;
    @Autowired
    private JumlahCertificateService jumlahCertificateService;
    @Autowired
    private GeneralUtils generalUtils;

    /**
     * Only callers holding ROLE_PPPK may submit; the principal name becomes the username handed to
     * the certificate service.
     */
    @PostMapping("/U1F6hSa850")
    @PreAuthorize("hasRole('ROLE_PPPK')")
    public ResponseEntity<?> ajukan_certificate(@RequestBody Certificate request, final Principal principal) {
        String username = principal.getName();
        try {
            // Only issue a certificate while today's count is within the daily limit
            JumlahCertificate jumlah = jumlahCertificateService.findByTotalNumberPerHari(generalUtils.default_date());
            Response response = null;
            // Issuing goes ahead while the day's count is below 100; from 100 on, no certificate
            // is added.
            if (jumlah.getJumlah() < 100) {
                // The number is built from the year sent in the request body, not from today's
                // date, and the HTTP status mirrors the status inside the service's Response.
                response = certificateService.add_certificate(username, generate_nomor(request.getTahun()), request);
                return ResponseEntity.status(response.getStatus()).body(response);
            } else {
                // Refusal still answers with status 200; only the message "100" and null data tell
                // the client that nothing was added.
                response = new Response(200, "100", null);
                return ResponseEntity.status(response.getStatus()).body(response);
            }
        } catch (Exception e) {
            // The body here is the raw exception message, not a Response object, so clients see a
            // different shape on failure.
            return ResponseEntity.internalServerError().body(e.getMessage());
        }
    }

    @PostMapping("/ERSidIRTUp")
    public ResponseEntity<?> get_total_per_tahun(@RequestBody Integer tahun) {
        try {
            JumlahCertificate jumlah = jumlahCertificateService.findByTotalNumberPerTahun(tahun);
            Response response = new Response(200, "Success", jumlah.getJumlah());
            return ResponseEntity.status(response.getStatus()).body(response);
        } catch (Exception e) {
            return ResponseEntity.internalServerError().body(e.getMessage());
        }
    }

    @GetMapping("/ATEMitomaC")
    public ResponseEntity<?> get_total_per_hari() {
        try {
            // Uses the same date key as the limit check in ajukan_certificate, so this reports the
            // count that submission compares against 100.
            JumlahCertificate jumlah = jumlahCertificateService.findByTotalNumberPerHari(generalUtils.default_date());
            Response response = new Response(200, "Success", jumlah.getJumlah());
            return ResponseEntity.status(response.getStatus()).body(response);
        } catch (Exception e) {
            return ResponseEntity.internalServerError().body(e.getMessage());
        }
    }

    @PostMapping("/aNaRYLSTua")
    public ResponseEntity<?> get_nomor(@RequestBody Integer tahun) {
        try {
            // Builds the number through the shared helper without calling the certificate service,
            // so no certificate is added here.
            Response response = new Response(200, "Success", generate_nomor(tahun));
            return ResponseEntity.status(response.getStatus()).body(response);
        } catch (Exception e) {
            return ResponseEntity.internalServerError().body(e.getMessage());
        }
    }

    // Next number for the year, zero-padded to eight digits
    public String generate_nomor(Integer tahun) {
        JumlahCertificate jumlah = jumlahCertificateService.findByTotalNumberPerTahun(tahun);
        // The next number is the year's count plus one. For example, a count of 41 gives nomor 42,
        // which is two digits long, so the result is "00000042/PPPK/4012/246/LAN-LAN/" followed by
        // the year.
        Integer nomor = jumlah.getJumlah() + 1;
        Integer panjang = nomor.toString().length();
        if (panjang == 1) {
            return "0000000" + nomor + "/PPPK/4012/246/LAN-LAN/" + tahun;
        } else if (panjang == 2) {
            return "000000" + nomor + "/PPPK/4012/246/LAN-LAN/" + tahun;
        } else if (panjang == 3) {
            return "00000" + nomor + "/PPPK/4012/246/LAN-LAN/" + tahun;
        } else if (panjang == 4) {
            return "0000" + nomor + "/PPPK/4012/246/LAN-LAN/" + tahun;
        } else if (panjang == 5) {
            return "000" + nomor + "/PPPK/4012/246/LAN-LAN/" + tahun;
        } else if (panjang == 6) {
            return "00" + nomor + "/PPPK/4012/246/LAN-LAN/" + tahun;
        } else if (panjang == 7) {
            return "0" + nomor + "/PPPK/4012/246/LAN-LAN/" + tahun;
        } else if (panjang == 8) {
            return "" + nomor + "/PPPK/4012/246/LAN-LAN/" + tahun;
        } else {
            // Numbers of nine or more digits fall through to this branch and return the all-zero
            // number.
            return "00000000/PPPK/4012/246/LAN-LAN/" + tahun;
        }
    }
}
