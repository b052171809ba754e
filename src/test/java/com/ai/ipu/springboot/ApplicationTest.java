/*
 * Boots the application on a random port and sends real HTTP requests, checking which servlet
 * answers each path and that the filter logs /mobile but not /mobile/home.
 */
package com.ai.ipu.springboot;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;

/**
 * 启动服务，经根路径、两个servlet和过滤器各发请求
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ExtendWith(OutputCaptureExtension.class)
class ApplicationTest {
	/**
	 * Bound to the random port, so relative paths reach the running server.
	 */
	@Autowired
	private TestRestTemplate rest;

	@Test
	void servletsAnswerWhatWasAsked() {
		assertThat(rest.getForObject("/", String.class)).contains("MobileUiServlet page: index");
		assertThat(rest.getForObject("/mobile/home", String.class)).contains("MobileUiServlet page: home");
		assertThat(rest.getForObject("/mobiledata/query", String.class)).contains("MobileDataServlet", "\"query\"");
	}

	@Test
	void filterTakesOnlyTheExactPaths(CapturedOutput output) {
		rest.getForObject("/mobile/home", String.class);
		assertThat(output.getOut()).doesNotContain("MobileFilter /mobile/home");
		rest.getForObject("/mobile", String.class);
		// A /mobile/home log line would also contain this text, so this check proves something
		// only because the check above passed.
		assertThat(output.getOut()).contains("MobileFilter /mobile");
	}
}
