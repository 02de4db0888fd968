/*
 * JPA entity holding one issued certificate row, which the repository counts by its date and year
 * fields.
 */
package com.example.demomoocpppk_courses.models;

import java.time.LocalDate;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

/**
 * A certificate issued to a user: its number, year and issue date.
 */
@Entity
public class Certificate {
    /**
     * The database assigns the id on insert, so it stays null until the entity is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String username;
    /**
     * Certificate number; the tests expect an eight-digit zero-padded counter followed by a fixed
     * suffix.
     */
    private String nomor;
    private Integer tahun;
    /**
     * Issue date, which the service sets to the current day; per-day counts match on it.
     */
    private LocalDate tanggal;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNomor() {
        return nomor;
    }

    public void setNomor(String nomor) {
        this.nomor = nomor;
    }

    public Integer getTahun() {
        return tahun;
    }

    public void setTahun(Integer tahun) {
        this.tahun = tahun;
    }

    public LocalDate getTanggal() {
        return tanggal;
    }

    public void setTanggal(LocalDate tanggal) {
        this.tanggal = tanggal;
    }
}
