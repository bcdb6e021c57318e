/*
 * Starts the Spring Boot service and scans every package under com.lc.ibps, so components from all
 * these packages are picked up.
 */
package com.lc.ibps.cloud.timer;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 定时任务服务启动类
 */
@SpringBootApplication(scanBasePackages = "com.lc.ibps")
public class TimerApplication {
	public static void main(String[] args) {
		SpringApplication.run(TimerApplication.class, args);
	}
}
