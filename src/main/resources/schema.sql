CREATE TABLE IF NOT EXISTS screenshot (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    classroom_record_id BIGINT,
    prepare_id BIGINT,
    path VARCHAR(1000),
    answer VARCHAR(1000),
    pro_type INT,
    option_num INT,
    app_id BIGINT,
    creater_id BIGINT,
    create_time TIMESTAMP,
    update_time TIMESTAMP,
    delete_mark BOOLEAN
);

CREATE TABLE IF NOT EXISTS screenshot_answer (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    screenshot_id BIGINT,
    student_id BIGINT,
    answer VARCHAR(1000),
    state INT,
    file_path VARCHAR(1000),
    remark VARCHAR(1000),
    submit_time TIMESTAMP,
    answer_type INT,
    use_time INT,
    error_type_id BIGINT,
    navigation_code VARCHAR(100),
    app_id BIGINT,
    creater_id BIGINT,
    create_time TIMESTAMP,
    update_time TIMESTAMP,
    delete_mark BOOLEAN
);

CREATE TABLE IF NOT EXISTS wrong_book (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100),
    creater_id BIGINT,
    object_id BIGINT,
    object_type INT,
    question_id BIGINT,
    answer VARCHAR(1000),
    use_time VARCHAR(100),
    navigation_code VARCHAR(100)
);
