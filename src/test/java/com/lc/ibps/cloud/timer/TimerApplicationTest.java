/*
 * Runs the service on a random port and drives its job endpoints over HTTP, checking the JSON
 * answers and what the scheduler does. One test covers saving, duplicate keys, filtering, paging,
 * groups, removal and class validation. The other fires jobs whose data points back at the
 * service's own endpoints and records each run's outcome through a scheduler listener.
 */
package com.lc.ibps.cloud.timer;

import static org.junit.jupiter.api.Assertions.*;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;
import java.util.concurrent.*;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.quartz.*;
import org.quartz.listeners.JobListenerSupport;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;

/**
 * 定时任务服务测试
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
class TimerApplicationTest {
	private static final String JOB = "com.lc.ibps.cloud.timer.job.RevokeServiceJob";
	/**
	 * Filled by the job listener with an empty string for a run that ended without an exception,
	 * otherwise with the message of that exception's cause.
	 */
	private final BlockingQueue<String> outcomes = new LinkedBlockingQueue<>();
	@Resource
	private TestRestTemplate rest;
	@Resource
	private Scheduler scheduler;

	private JsonNode post(String path, Object body) {
		return rest.postForObject(path, body, JsonNode.class);
	}

	private int save(String jobName, String group, Map<String, Object> jobDataMap) {
		// Map.of rejects null values, so callers pass an empty map when a job has no data.
		return post("/job/save", Map.of("jobName", jobName, "group", group, "jobClass", JOB, "description", "d", "jobDataMap", jobDataMap))
				.get("state").asInt();
	}

	private String run(String jobName, String url) throws Exception {
		// A null url leaves the data map empty; otherwise service-url holds an absolute address on
		// this running service.
		save(jobName, "r", url == null ? Map.of() : Map.of("service-url", rest.getRootUri() + url));
		post("/job/execute?group=r&jobName=" + jobName, null);
		// Waits up to 9 seconds for the listener; null means no run finished in time.
		return outcomes.poll(9, TimeUnit.SECONDS);
	}

	@Test
	void jobsAreSavedQueriedGroupedAndRemoved() {
		assertEquals(200, save("alpha", "g1", Map.of()));
		assertEquals(200, save("alphabet", "g2", Map.of("service-url", "u")));
		// Saving the same name and group again returns state 6001 instead of 200.
		assertEquals(6001, save("alpha", "g1", Map.of()));
		assertEquals("[{\"jobName\":\"alphabet\",\"group\":\"g2\",\"jobClass\":\"" + JOB + "\",\"description\":\"d\",\"jobDataMap\":{\"service-url\":\"u\"}}]",
				post("/job/query?jobName=alpha&group=g2", Map.of()).at("/data/dataResult").toString());
		// Both names contain "lph"; with one row per page, page 2 holds the second key in sorted
		// order, alphabet.
		assertEquals("[alphabet]", post("/job/query?jobName=lph", Map.of("pageNo", 2, "limit", 1)).findValuesAsText("jobName").toString());
		assertTrue(post("/job/groups", null).get("data").toString().contains("g2"));
		post("/job/remove?jobNames=alpha,alphabet&groups=g1,g2", null);
		assertEquals("[]", post("/job/query?jobName=alpha", Map.of()).findValuesAsText("jobName").toString());
		assertEquals("验证成功", post("/job/validClass?jobClass=" + JOB, null).get("message").asText());
		assertEquals("{\"state\":6000,\"message\":\"验证失败\",\"cause\":null,\"data\":null}", post("/job/validClass?jobClass=java.lang.String", null).toString());
	}

	@Test
	void executedJobPostsToServiceUrlAndChecksAnswer() throws Exception {
		scheduler.getListenerManager().addJobListener(new JobListenerSupport() {
			public String getName() {
				return "outcomes";
			}

			public void jobWasExecuted(JobExecutionContext context, JobExecutionException e) {
				outcomes.add(e == null ? "" : e.getCause().getMessage());
			}
		});
		save("target", "r", Map.of());
		// The job posts to the remove endpoint, which deletes target; a run without an exception
		// records an empty string.
		assertEquals("", run("remover", "/job/remove?jobNames=target&groups=r"));
		// Saving target again succeeds, which shows the fired job really removed it.
		assertEquals(200, save("target", "r", Map.of()));
		// Firing a job that does not exist makes the called endpoint fail, and the run's message
		// begins with the ERROR_TIMER text.
		assertTrue(run("failing", "/job/execute?jobName=none&group=r").startsWith("定时任务服务异常"));
		assertNotEquals("", run("notFound", "/none"));
		// With no service-url in the data map, the run fails with exactly this message.
		assertEquals("service url is empty.", run("empty", null));
	}
}
