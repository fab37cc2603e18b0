package com.galmenix.app.patient.module.vip.entity;
public class ProductDes {}
